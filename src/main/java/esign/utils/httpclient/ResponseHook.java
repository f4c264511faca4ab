/*
 * Callback run by executeForBytes with the response and fully read body, after a 2xx status check.
 */
package esign.utils.httpclient;

import esign.utils.exception.SuperException;

import org.apache.http.HttpResponse;

public interface ResponseHook {
  public void onResponse(HttpResponse response, byte[] body) throws SuperException;
}
