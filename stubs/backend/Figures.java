/*
 * Part of the backend stand-in (see BackendServer and Part): the codes, names and figures a shop's server fills in.
 */
package backend;

class Figures extends Part {

    Figures(BackendServer server) {
        super(server);
    }
}
