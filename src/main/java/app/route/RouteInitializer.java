/*
 * Registers navigation routes with RouteRegistry, choosing one block of routes by the group number
 * given at construction. Each route is created with RouteRegistry.build(path). Any typed
 * parameters are declared with putParam. The route is then committed to either an activity class
 * or a fragment class. Group 0 holds the app routes, 1 the system routes and 2 the media route,
 * and every other value falls through to the user routes.
 */
package app.route;

import com.qz.rf.sketch.player.login.LoginActivity;
import com.qz.rf.sketch.player.ui.activity.CoinsHistoryActivity;
import com.qz.rf.sketch.player.ui.activity.DeregisterActivity;
import com.qz.rf.sketch.player.ui.activity.FeedbackActivity;
import com.qz.rf.sketch.player.ui.activity.FeedbackListActivity;
import com.qz.rf.sketch.player.ui.activity.LanguageActivity;
import com.qz.rf.sketch.player.ui.activity.MainActivity;
import com.qz.rf.sketch.player.ui.activity.PlayerActivity;
import com.qz.rf.sketch.player.ui.activity.SearchActivity;
import com.qz.rf.sketch.player.ui.activity.SettingActivity;
import com.qz.rf.sketch.player.ui.activity.StoreActivity;
import com.qz.rf.sketch.player.ui.activity.WalletActivity;
import com.qz.rf.sketch.player.ui.fragment.HomeFragment;
import com.qz.rf.sketch.player.ui.fragment.RewardsFragment;
import com.qz.rf.sketch.player.ui.web.WebActivity;
import com.wyjson.router.enums.ParamType;
import com.wyjson.router.enums.RouteType;
import com.wyjson.router.module.route.App$$Route;

import routeconfig.RouteConfig;

import routegroup.RouteGroup;

import routemeta.RouteBuilder;

import routing.RouteRegistry;
import routing.RouterCore;

public final class RouteInitializer implements RouteGroup {
    /**
     * Picks the switch branch in register(). Only 0, 1 and 2 have their own blocks, so any other
     * int, negative ones included, registers the user routes.
     */
    public final int group;
    public final App$$Route router;

    public RouteInitializer(App$$Route router, int group) {
        this.group = group;
        this.router = router;
    }

    /**
     * Runs the builds for the selected group only, so each RouteInitializer must be constructed
     * and registered once per group to cover every path. Within a group the paths are independent
     * of one another.
     */
    public final void register() {
        RouteBuilder builder;
        switch (this.group) {
            case 0:
                // getClass() on a null router throws NullPointerException, so a missing router
                // fails here before any route of the group is committed.
                this.router.getClass();
                RouteConfig appConfig = RouteRegistry.config;
                RouterCore.INSTANCE.getClass();
                RouteRegistry.build("/app/home").commit(HomeFragment.class, RouteType.FRAGMENT);
                // Parameters must be declared on this builder before commitActivity, because each
                // route is finished by its commit call.
                builder = RouteRegistry.build("/app/main");
                builder.putParam("pageIndex", ParamType.Int);
                builder.putParam("smoothScroll", ParamType.Boolean);
                builder.putParam("subPageIndex", ParamType.Int);
                builder.commitActivity(MainActivity.class);
                RouteRegistry.build("/app/rewards").commit(RewardsFragment.class, RouteType.FRAGMENT);
                RouteRegistry.build("/app/search").commitActivity(SearchActivity.class);
                builder = RouteRegistry.build("/app/web");
                // Both the url and title parameters are declared with the same String type.
                ParamType paramType = ParamType.String;
                builder.putParam("url", paramType);
                builder.putParam("title", paramType);
                builder.commitActivity(WebActivity.class);
                return;
            case 1:
                this.router.getClass();
                RouteConfig systemConfig = RouteRegistry.config;
                RouterCore.INSTANCE.getClass();
                RouteRegistry.build("/system/deregister").commitActivity(DeregisterActivity.class);
                RouteRegistry.build("/system/feedback").commitActivity(FeedbackActivity.class);
                RouteRegistry.build("/system/language").commitActivity(LanguageActivity.class);
                RouteRegistry.build("/system/setting").commitActivity(SettingActivity.class);
                RouteRegistry.build("/system/store").commitActivity(StoreActivity.class);
                return;
            case 2:
                this.router.getClass();
                RouteConfig mediaConfig = RouteRegistry.config;
                RouterCore.INSTANCE.getClass();
                RouteRegistry.build("/media/player").commitActivity(PlayerActivity.class);
                return;
            // Reached for every group value other than 0, 1 and 2.
            default:
                this.router.getClass();
                RouteConfig userConfig = RouteRegistry.config;
                RouterCore.INSTANCE.getClass();
                builder = RouteRegistry.build("/user/coinsHistory");
                builder.putParam("pageType", ParamType.Int);
                builder.commitActivity(CoinsHistoryActivity.class);
                RouteRegistry.build("/user/feedbackList").commitActivity(FeedbackListActivity.class);
                RouteRegistry.build("/user/login").commitActivity(LoginActivity.class);
                RouteRegistry.build("/user/wallet").commitActivity(WalletActivity.class);
                return;
        }
    }
}
