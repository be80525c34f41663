// Part of the shop backend stand-in (see ShopServer).
package shopserver;

class UpdateRoutes {

    static void register(ShopServer server) {
    }
}
