// Stand-in for Sheets.
package net.minecraft.client.renderer;

public class Sheets {
	public static RenderType cutoutBlockSheet() { return new RenderType("cutout_block_sheet"); }
}
