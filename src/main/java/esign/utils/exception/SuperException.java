package esign.utils.exception;

/**
 * Checked exception carrying an error code and a message template. The message is the template
 * formatted with the arguments; without arguments the template is the message as it stands.
 */
public class SuperException extends Exception {

	private static final long serialVersionUID = 1L;

	private int code;
	private String messageTemplate;
	private Object[] args = new Object[0];

	public int getCode() {
		return code;
	}

	public SuperException setCode(int code) {
		this.code = code;
		return this;
	}

	public SuperException setMessageTemplate(String messageTemplate) {
		this.messageTemplate = messageTemplate;
		return this;
	}

	public SuperException setArgs(Object... args) {
		this.args = args == null ? new Object[0] : args;
		return this;
	}

	@Override
	public String getMessage() {
		if (messageTemplate == null || args.length == 0) {
			return messageTemplate;
		}
		return String.format(messageTemplate, args);
	}
}
