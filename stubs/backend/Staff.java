/*
 * Part of the backend stand-in (see BackendServer and Part): the shop's staff lists, and the outside pages (e-sign, reports).
 */
package backend;

class Staff extends Part {

    Staff(BackendServer server) {
        super(server);
    }
}
