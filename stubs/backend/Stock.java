/*
 * Part of the backend stand-in (see BackendServer and Part): the stock, purchase and mall warehouse moves.
 */
package backend;

class Stock extends Part {

    Stock(BackendServer server) {
        super(server);
    }
}
