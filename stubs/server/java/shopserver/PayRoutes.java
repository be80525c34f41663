// Part of the shop backend stand-in (see ShopServer).
package shopserver;

class PayRoutes {

    static void register(ShopServer server) {
    }
}
