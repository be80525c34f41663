// Part of the shop backend stand-in (see ShopServer).
package shopserver;

class CheckoutRoutes {

    static void register(ShopServer server) {
    }
}
