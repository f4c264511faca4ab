package esign.utils.httpclient;

/**
 * http(s) methods supported by HttpClientUtil
 */
public enum Method {
	Get, Post, Put, Delete
}
