// Stand-in for GoRouter's App$$Route.
package com.wyjson.router.module.route;

/** The app module's route holder; each route group's initializer is made with it. */
public class App$$Route {
}
