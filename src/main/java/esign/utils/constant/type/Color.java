package esign.utils.constant.type;

/**
 * Colours that seals and stamps are drawn in.
 */
public enum Color {
	RED(new java.awt.Color(255, 0, 0));

	private final java.awt.Color awtColor;

	private Color(java.awt.Color awtColor) {
		this.awtColor = awtColor;
	}

	public java.awt.Color getAwtColor() {
		return awtColor;
	}
}
