package com.selnenor.app.screens;

import java.util.Map;

/** The routes of the screens of account and social (ui/login, auth, security, settings, kyc, c2c, leaderboard) that need data from their caller. */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void add(Map<String, ScreensOpenTest.Route> routes) {
    }
}
