package com.selnenor.app.screens;

import java.util.Map;

/** The routes of the screens of trading (ui/trade) that need data from their caller. */
final class TradeRoutes {

    private TradeRoutes() {
    }

    static void add(Map<String, ScreensOpenTest.Route> routes) {
    }
}
