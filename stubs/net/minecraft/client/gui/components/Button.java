// Stand-in for Minecraft: a button runs its action when pressed.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
	private final Builder bounds;
	private Component message;

	private Button(Builder bounds) {
		this.bounds = bounds;
		this.message = bounds.message;
	}

	public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress, 0, 0, 150, 20); }
	public void setMessage(Component message) { this.message = message; }
	public void onPress() { bounds.onPress.onPress(this); }
	/**
	 * Takes whole coordinates and ignores whether the button is active or visible, unlike
	 * Minecraft's, which takes doubles and checks both.
	 */
	public boolean isMouseOver(int x, int y) { return x >= bounds.x && y >= bounds.y && x < bounds.x + bounds.width && y < bounds.y + bounds.height; }
	@Override public String toString() { return "button %d %d %d %d %s".formatted(bounds.x, bounds.y, bounds.width, bounds.height, message.text()); }

	public interface OnPress {
		void onPress(Button button);
	}

	public record Builder(Component message, OnPress onPress, int x, int y, int width, int height) {
		public Builder bounds(int x, int y, int width, int height) { return new Builder(message, onPress, x, y, width, height); }
		public Button build() { return new Button(this); }
	}
}
