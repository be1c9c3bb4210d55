// Stand-in for Brigadier.
package com.mojang.brigadier;

public interface Command<S> {
	int run(S source);
}
