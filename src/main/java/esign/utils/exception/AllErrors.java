/*
 * Gathers the sign, sign-task and, through SignErrors, stamp error constants under one type.
 */
package esign.utils.exception;

public interface AllErrors extends SignErrors, SignTaskErrors{};
