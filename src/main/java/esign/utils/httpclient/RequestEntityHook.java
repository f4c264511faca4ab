package esign.utils.httpclient;

import esign.utils.exception.SuperException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpMessage;

public interface RequestEntityHook {

  /**
   * Called by executeWithRequestHook after the entity is attached and before sending. Throwing
   * aborts the request.
   */
  public void onRequest(HttpMessage message, HttpEntity entity) throws SuperException;

}
