package esign.utils.httpclient;

import esign.utils.exception.SuperException;

/**
 * Turns raw response bytes into T using the config's charset. Bad input is reported as a
 * SuperException.
 */
public interface BodyDecoder<T> {
  /**
   * decode to specific type
   * 
   * @param body
   * @param charSet
   * @return specific type
   * @throws SuperException
   */
  public T decode(byte[] body, String charSet) throws SuperException;
}
