// Stand-in for Minecraft: an option prints its value when it changes.
package net.minecraft.client;

public class OptionInstance<T> {
	private final String name;
	private T value;

	OptionInstance(String name, T value) {
		this.name = name;
		this.value = value;
	}

	public T get() { return value; }
	@Override public String toString() { return name + ":" + value; }

	public void set(T value) {
		if (!value.equals(this.value)) System.out.println(name + ": " + value);
		this.value = value;
	}
}
