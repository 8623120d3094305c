// Stand-in for FriendlyByteBuf; tags travel in Java's serialized form.
package net.minecraft.network;

import io.netty.buffer.*;
import java.io.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf extends DuplicatedByteBuf {
	public FriendlyByteBuf(ByteBuf source) { super(source); }
	/**
	 * Writes three ints, twelve bytes, where Minecraft packs the position into one long.
	 */
	public FriendlyByteBuf writeBlockPos(BlockPos pos) { writeInt(pos.getX()).writeInt(pos.getY()).writeInt(pos.getZ()); return this; }
	public BlockPos readBlockPos() { return new BlockPos(readInt(), readInt(), readInt()); }
	public FriendlyByteBuf writeNbt(CompoundTag tag) { writeNbt(this, tag); return this; }
	public CompoundTag readNbt() { return readNbt(this); }
	public static void writeNbt(ByteBuf buf, CompoundTag tag) {
		try { new ObjectOutputStream(new ByteBufOutputStream(buf)).writeObject(tag); } catch (IOException e) { throw new UncheckedIOException(e); }
	}
	public static CompoundTag readNbt(ByteBuf buf) {
		try { return (CompoundTag) new ObjectInputStream(new ByteBufInputStream(buf)).readObject(); } catch (Exception e) { throw new IllegalStateException(e); }
	}
}
