package com.selnenor.app.screens;

import com.selnenor.app.ui.main.tabmarket.category.CategoryDetailActivity;
import com.selnenor.app.ui.main.tabmarket.category.MarketCategoryEntity;

import java.util.Arrays;
import java.util.Map;

/** The routes of the screens of the main screen's part (ui/main, base, init, web, view, widget) and the app/ tree that need data from their caller. */
final class MainRoutes {

    private MainRoutes() {
    }

    static void add(Map<String, ScreensOpenTest.Route> routes) {
        routes.put(CategoryDetailActivity.class.getName(), caller -> CategoryDetailActivity.start(caller, category()));
    }

    /** A spot market category, as the category list hands it over. */
    private static MarketCategoryEntity category() {
        MarketCategoryEntity entity = new MarketCategoryEntity("Layer 1", 1, false);
        entity.type = MarketCategoryEntity.TYPE_SPOT;
        entity.coins.addAll(Arrays.asList("BTC", "ETH"));
        entity.symbols.addAll(Arrays.asList("sBTCUSDT", "sETHUSDT"));
        entity.descList.add("Base chains that run their own network.");
        return entity;
    }
}
