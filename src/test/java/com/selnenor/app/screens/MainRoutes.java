package com.selnenor.app.screens;

import java.util.Map;

/** The routes of the screens of the main screen's part (ui/main, base, init, web, view, widget) and the app/ tree that need data from their caller. */
final class MainRoutes {

    private MainRoutes() {
    }

    static void add(Map<String, ScreensOpenTest.Route> routes) {
    }
}
