// Stand-in for NonNullList.
package net.minecraft.core;

import java.util.*;

/**
 * Accepts nulls and, from withSize, can grow, unlike Minecraft's list.
 */
public class NonNullList<E> extends ArrayList<E> {
	private NonNullList(Collection<E> list) { super(list); }
	public static <E> NonNullList<E> create() { return new NonNullList<>(List.of()); }
	public static <E> NonNullList<E> withSize(int size, E defaultValue) { return new NonNullList<>(Collections.nCopies(size, defaultValue)); }
}
