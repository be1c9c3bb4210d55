// Stand-in for Brigadier: the root of the literal tree.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class CommandDispatcher<S> extends LiteralArgumentBuilder<S> {
	public CommandDispatcher() { super(""); }
	public void register(LiteralArgumentBuilder<S> command) { then(command); }

	public int execute(String input, S source) {
		LiteralArgumentBuilder<S> node = this;
		for (String word : input.split(" +")) {
			node = node == null ? null : node.children.get(word);
		}
		// Throws IllegalArgumentException, where Brigadier throws CommandSyntaxException.
		if (node == null || node.command == null) throw new IllegalArgumentException("Unknown or incomplete command: " + input);
		return node.command.run(source);
	}
}
