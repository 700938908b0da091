package com.selnenor.app.screens;

import java.util.Map;

/** The routes of the screens of the rest of ui (asset, finance, lending, meme, ...) and the other packages that need data from their caller. */
final class OtherRoutes {

    private OtherRoutes() {
    }

    static void add(Map<String, ScreensOpenTest.Route> routes) {
    }
}
