// Replacement of the app's server for local runs and tests: one endpoint /api/<name>.
package edriver.server;

/**
 * One endpoint: computes the reply (a MsgBean JSON text, see Msg) from the request and the store.
 */
interface Api {
	String call(Req req, Store store) throws Exception;
}
