// Stand-in for Brigadier: a literal, also a node of the tree.
package com.mojang.brigadier.builder;

import java.util.*;

import com.mojang.brigadier.Command;

public class LiteralArgumentBuilder<S> {
	public final Map<String, LiteralArgumentBuilder<S>> children = new HashMap<>();
	public final String literal;
	public Command<S> command;

	public LiteralArgumentBuilder(String literal) { this.literal = literal; }
	/**
	 * A repeated literal replaces the earlier child here; Brigadier merges them.
	 */
	public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) { children.put(child.literal, child); return this; }
	public LiteralArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }
}
