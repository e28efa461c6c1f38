/*
 * Part of the backend stand-in (see BackendServer and Part): the outside pages that the app opens
 * in a web view (the e-sign service, the report server).
 */
package backend;

class Pages extends Part {

    Pages(BackendServer server) {
        super(server);
    }
}
