/*
 * Part of the backend stand-in (see BackendServer and Part): the lists of the shop's people (staff pickers).
 */
package backend;

class Staff extends Part {

    Staff(BackendServer server) {
        super(server);
    }
}
