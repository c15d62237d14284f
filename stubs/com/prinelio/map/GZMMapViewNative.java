/*
 * Stand-in for the SDK's indoor map view, whose renderer is native (libgomap) and not in the tree:
 * a renderer is not rebuilt. This plain view draws a solid background and keeps the map state the
 * app sets (map, building, mode, selected POI, user location), and fires the listener callbacks the
 * native view would: init, map loaded and focus change, POI selection, and during navigation the
 * route's steps and progress, computed by GZMRoutingService over the configured map data.
 */
package com.prinelio.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a GZMRoutingService configured from the map config; if configuring throws, routing is null
 * and each onInit reports false. The view initializes on an attach after configureMap, a listener
 * added later gets onInit at once, and release drops listeners and routing so that a later attach
 * initializes again. showMap sends onMapLoaded only when the floor id changes, then
 * onMapFocusChange. While a destination is set, each location update recomputes the route from the
 * user location, else the shown map's 0,0 point, and the step index skips steps dropped from the
 * front (4 old steps at index 0 and 3 new gives index 1). Navigation ends at one step or under 10
 * in total distance.
 */
public class GZMMapViewNative extends View {

    public interface MapViewListener {
        void onInit(boolean success);
        void onUserLocationMarkerTapped(GZMMapPoint mapPoint);
        void onUserLocationMarkerLongPressed(GZMMapPoint mapPoint);
        void onParkingMarkerSelected(GZMMapPoint mapPoint);
        void onPoiSelected(GZMPlaceMapId poiMapId, GZMPoint point, GZMPoiSelectionReason poiSelectionReason);
        GZMLabelInfo getLabelInfo(GZMPlaceMapId poiMapId);
        void onMapFocusChange(GZMFloorMapId mapId, boolean triggerMapMove);
        void onMapLoaded(GZMFloorMapId mapId, long handle, boolean primaryMap);
        void onMapMoved();
        void onNavEvent(GZMNavEvent navEvent, GZMNavIcon iconIndex, String text);
        void onNavStep(GZMNavStepInfo stepInfo);
        void onNavStepUpdate(int index, long distToNextStep, long distToDest, long distToStep);
        void onNavNextStep(GZMNavStepInfo stepInfo);
        void onSingleTapEvent(GZMPoint point);
        void onLongTapEvent(GZMPoint point);
    }

    /** Receives the map library's log lines. */
    public interface GZMMapLogger {
        void handleLogMessage(int priority, String tag, String message);
    }

    private static GZMMapLogger logger;

    public static void setLoggerDelegate(GZMMapLogger delegate) {
        logger = delegate;
    }

    public static void onLog(int priority, String tag, String message) {
        if (logger != null && message != null) logger.handleLogMessage(priority, tag, message);
    }

    private final List<MapViewListener> listeners = new ArrayList<>();
    private GZMMapViewConfig config;
    private GZMRoutingService routing;
    private boolean initialized;
    private GZMFloorMapId currentMap;
    private int mapMode;
    private boolean centerOnUser;
    private boolean autoFocus;
    private boolean rendering = true;
    private int navInstruction;
    private String language = "en";
    private GZMPlaceMapId selectedPoi;
    private GZMMapPoint userLocation;
    private GZMPlaceMapId destination;
    private List<GZMRoutePreviewStep> route;
    private int stepIndex;

    public GZMMapViewNative(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xF0));
    }

    public void configureMap(GZMMapViewConfig config) {
        this.config = config;
        routing = new GZMRoutingService();
        try {
            routing.configure(config.version, config.dataPath);
        } catch (RuntimeException e) {
            routing = null;
        }
    }

    public void addListener(MapViewListener listener) {
        if (listener == null) return;
        listeners.add(listener);
        if (initialized) listener.onInit(routing != null);
    }

    /** Like the native surface, a configured map initializes once the view is attached to a window. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (config == null || initialized) return;
        initialized = true;
        for (MapViewListener l : new ArrayList<>(listeners)) l.onInit(routing != null);
    }

    public void showMap(GZMFloorMapId mapId, boolean centerMap, boolean animate) {
        if (!initialized) return;
        boolean changed = !mapId.equals(currentMap);
        currentMap = new GZMFloorMapId(mapId);
        for (MapViewListener l : new ArrayList<>(listeners)) {
            if (changed) l.onMapLoaded(currentMap, currentMap.hashCode(), true);
            l.onMapFocusChange(currentMap, centerMap);
        }
    }

    public void setMapForBuilding(GZMFloorMapId mapId, int buildingId) {
        showMap(new GZMFloorMapId(mapId.mapSiteId, buildingId, mapId.mapFloorId), false, false);
    }

    public void setMapMode(int mode) {
        mapMode = mode;
    }

    public void setMapMode(int mode, boolean multiMap, boolean autoLoadSiteMap) {
        mapMode = mode;
    }

    public int getMapMode() {
        return mapMode;
    }

    public void setAutoFocusMode(boolean enabled) {
        autoFocus = enabled;
    }

    public void centerMapOnUser(boolean center) {
        centerOnUser = center;
    }

    public boolean isCenteredOnUser() {
        return centerOnUser;
    }

    public void selectPoi(GZMPlaceMapId poiMapId, boolean centerMap) {
        selectedPoi = poiMapId;
        for (MapViewListener l : new ArrayList<>(listeners)) {
            l.onPoiSelected(poiMapId, new GZMPoint(0f, 0f), GZMPoiSelectionReason.PROGRAMMATIC);
        }
    }

    public void deselectPoi() {
        selectedPoi = null;
    }

    public GZMPlaceMapId getSelectedPoi() {
        return selectedPoi;
    }

    public void setNavInstruction(int instruction) {
        navInstruction = instruction;
    }

    public void setLanguage(String language) {
        this.language = language;
        if (routing != null) routing.setLanguage(language);
    }

    public void refreshPoiLabels() {
        for (MapViewListener l : new ArrayList<>(listeners)) {
            if (selectedPoi != null) l.getLabelInfo(selectedPoi);
        }
    }

    public void pauseRendering() {
        rendering = false;
    }

    public void resumeRendering() {
        rendering = true;
    }

    public void onResume() {
        rendering = true;
    }

    public void onPause() {
        rendering = false;
    }

    public void release() {
        listeners.clear();
        if (routing != null) routing.release();
        routing = null;
        initialized = false;
        destination = null;
    }

    /** Starts turn-by-turn navigation from the user's location (or the map shown) to the destination. */
    public void startNavigation(GZMPlaceMapId destination) {
        this.destination = destination;
        stepIndex = 0;
        route = null;
        notifyNavEvent(GZMNavEvent.START_NAVIGATION, GZMNavIcon.LOCATING, "");
        updateRoute();
    }

    public void updateUserLocation(GZMMapPoint location, int region, float accuracy, float heading, long timeStamp) {
        userLocation = location;
        if (destination != null) updateRoute();
    }

    private void updateRoute() {
        GZMMapPoint from = userLocation != null ? userLocation
                : currentMap != null ? new GZMMapPoint(currentMap, 0f, 0f) : null;
        if (routing == null || from == null) return;
        List<GZMRoutePreviewStep> steps = routing.getRoutePreviewSteps(from, destination);
        if (steps == null) {
            notifyNavEvent(GZMNavEvent.UNABLE_TO_GET_ROUTE, GZMNavIcon.MARKER, "");
            return;
        }
        // Steps already walked drop off the front of the recomputed route.
        int index = route == null ? 0 : Math.max(stepIndex, stepIndex + route.size() - steps.size());
        boolean first = route == null;
        route = steps;
        double remaining = 0;
        for (GZMRoutePreviewStep s : steps) remaining += s.distance;
        GZMRoutePreviewStep step = steps.get(0);
        GZMNavStepInfo info = new GZMNavStepInfo(index, step.text, step.icon, destination.mapKey,
                step.mapId.mapBuildingId, step.mapId.mapFloorId, destination.mapKey);
        for (MapViewListener l : new ArrayList<>(listeners)) {
            if (first || index != stepIndex) {
                if (!first) l.onNavNextStep(info);
                l.onNavStep(info);
                l.onNavEvent(GZMNavEvent.STEP, step.icon, step.text);
            }
            l.onNavStepUpdate(index, Math.round(step.distance), Math.round(remaining), 0L);
        }
        stepIndex = index;
        if (steps.size() == 1 || remaining < 10.0) {
            notifyNavEvent(GZMNavEvent.END_NAVIGATION, GZMNavIcon.MARKER, step.text);
            destination = null;
        }
    }

    private void notifyNavEvent(GZMNavEvent event, GZMNavIcon icon, String text) {
        for (MapViewListener l : new ArrayList<>(listeners)) l.onNavEvent(event, icon, text);
    }
}
