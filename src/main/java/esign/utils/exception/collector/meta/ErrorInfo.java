/*
 * Contract for an error: an integer code paired with its message text.
 */
package esign.utils.exception.collector.meta;

/**
 * 错误信息
 *
 */
public interface ErrorInfo {

    int code();

    String message();

}
