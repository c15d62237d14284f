/*
 * Describes a person of a session, the signed-in user or a patient: identifiers, account id type,
 * feature load status, names, colors, web service address and security points, with setters for
 * nickname, color index and photo.
 */
package com.brivitra.patientengagement.core.session;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.images.IImageLoaderListener;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;

/**
 * A person of a portal session: the signed-in user or a patient they may act for.
 */
public interface IPEPerson {
    String getIdentifier();

    String getEncryptedIdentifier();

    IAuthenticationComponentAPI.IDType getAccountIdType();

    IAuthenticationComponentAPI.FeatureLoadStatus getFeatureLoadStatus();

    String getFullname();

    String getNickname();

    /**
     * The context may be null here, unlike the color getters, which need one.
     */
    String getNickname(@Nullable Context context, boolean preferRefusalName);

    int getColor(Context context);

    int getTextColor(Context context);

    String getWebServiceUrl(@Nullable UrlType urlType);

    boolean hasSecurityPoint(String feature);

    /**
     * Both photo overloads may return null and take a nullable listener, so callers must handle a
     * missing bitmap.
     */
    @Nullable
    Bitmap getPhoto(@Nullable Context context, @Nullable IImageLoaderListener listener);

    @Nullable
    Bitmap getPhoto(@Nullable Context context, boolean useFallback, @Nullable IImageLoaderListener listener);

    void updateNickname(@Nullable String nickname);

    /**
     * The color is set by an index, while getColor and getTextColor resolve the colors against a
     * Context.
     */
    void updateColorIndex(int colorIndex);

    void updatePhoto(@Nullable Bitmap photo);
}
