/*
 * Application-scoped view model base whose loading status starts unspecified and is advanced by
 * subclasses; holder types hand out their model.
 */
package com.brivitra.patientengagement.core.model

import android.app.Application

import androidx.lifecycle.AndroidViewModel

abstract class LiveModel(application: Application) : AndroidViewModel(application) {
    enum class LoadingStatus {
        UNSPECIFIED,
        LOADING,
        SUCCESS,
        FAILURE,
        CANCELED
    }

    interface ILiveModelHolder {
        fun getLiveModel(): LiveModel
    }

    // Extending classes set this status.
    var loadingStatus: LoadingStatus = LoadingStatus.UNSPECIFIED
        /**
         * Outside code may read the status but never write it.
         */
        protected set
}
