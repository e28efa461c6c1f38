/*
 * Part of the backend stand-in (see BackendServer and Part): work orders, construction, check sheets and reservations.
 */
package backend;

class WorkOrders extends Part {

    WorkOrders(BackendServer server) {
        super(server);
    }
}
