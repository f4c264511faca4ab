package esign.utils.httpclient;

import esign.utils.exception.SuperException;

/**
 * Variant of BodyDecoder for replies whose meaning depends on the HTTP status code.
 */
public interface StatusBodyDecoder<T> extends BodyDecoder<T> {
  /**
   * decode to specific type with status code
   * 
   * @param code
   *            status code
   * @param body
   *            raw data
   * @param charSet
   *            charset
   * @return specific type
   * @throws SuperException
   */
  public T decodeWithStatus(int code, byte[] body, String charSet) throws SuperException;
}
