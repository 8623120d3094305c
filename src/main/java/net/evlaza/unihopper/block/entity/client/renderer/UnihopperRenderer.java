/*
 * Client renderer that redraws a hopper's block model every frame, quad by quad. It can leave out
 * the grate textures: that happens when the item-filtering config option is on and the hopper has
 * no filter item. The model parts for the current state are gathered, and every quad in them is
 * sent to the cutout block buffer with light from ModUtils.getLightLevel.
 */
package net.evlaza.unihopper.block.entity.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Stream;

import net.evlaza.unihopper.block.entity.custom.UnihopperBlockEntity;
import net.evlaza.unihopper.client.config.UnihopperConfig;
import net.evlaza.unihopper.util.ModUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.block.model.BlockModelPart;
import net.minecraft.client.renderer.block.model.BlockStateModel;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class UnihopperRenderer implements BlockEntityRenderer<UnihopperBlockEntity> {
    /**
     * The context is not used, so the renderer holds no state and one instance can draw every
     * hopper.
     */
    public UnihopperRenderer(BlockEntityRendererProvider.@NotNull Context ignoredContext) {}

    @Override
    public void render(@NotNull UnihopperBlockEntity unihopperBlockEntity, float partialTick, @NotNull PoseStack poseStack, @NotNull MultiBufferSource multiBufferSource, int packedLight, int packedOverlay, @NotNull Vec3 cameraPos) {
        Level level = unihopperBlockEntity.getLevel();
        // A block entity that is not yet in a level has nothing to look up its model or light
        // from, so nothing is drawn.
        if (level == null) return;
        // 获取配置和过滤器状态
        boolean filteringEnabled = UnihopperConfig.isItemFilteringEnabled.get();
        // Both flags are read once per frame rather than once per quad.
        boolean hasNoFilterItem = UnihopperBlockEntity.hasNoFilterItem(level, unihopperBlockEntity);
        // 获取方块状态和模型
        BlockState blockState = unihopperBlockEntity.getBlockState();
        BlockStateModel bakedModel = Minecraft.getInstance().getBlockRenderer().getBlockModelShaper().getBlockModel(blockState);

        List<BlockModelPart> parts = bakedModel.collectParts(level, unihopperBlockEntity.getBlockPos(), blockState, RandomSource.create());
      
        // 准备顶点消费者和光照
        VertexConsumer vertexConsumer = multiBufferSource.getBuffer(Sheets.cutoutBlockSheet());
        // The light comes from the level at the block's position, and packedLight is not used.
        int lightColor = ModUtils.getLightLevel(level, unihopperBlockEntity.getBlockPos());

        poseStack.pushPose();
        // Quads from all six direction lists and from the unculled null list are joined, so every
        // face is drawn whatever its neighbours are.
        parts.forEach((part) -> Stream.concat(
                Arrays.stream(Direction.values()).map(part::getQuads), Stream.of(part.getQuads(null))
        ).flatMap(Collection::stream).forEach(((quad) -> {
            // Without a filter item, the grate quads are skipped
            if (filteringEnabled && hasNoFilterItem) {
                // Quads are matched by the full name of their sprite, so any grate texture renamed
                // in the resources falls through to default and is drawn.
                switch (quad.sprite().contents().name().toString()) {
                    case
                            "unihopper:block/copper_grate",
                            "unihopper:block/copper_grate_exposed",
                            "unihopper:block/copper_grate_weathered",
                            "unihopper:block/copper_grate_oxidized",
                            "unihopper:block/unihopper_grate_shadow",
                            "unihopper:block/unihopper_grate_shadow_exposed",
                            "unihopper:block/unihopper_grate_shadow_weathered",
                            "unihopper:block/unihopper_grate_shadow_oxidized" -> {
                        // This return leaves only the lambda for this quad, and the next quad is
                        // still processed.
                        return;}
                    default -> {}
                }
            }
            // A white tint with full alpha keeps the texture colors unchanged, and NO_OVERLAY adds
            // no damage or hit overlay.
            vertexConsumer.putBulkData(poseStack.last(), quad, 1.0f, 1.0f, 1.0f, 1.0f, lightColor, OverlayTexture.NO_OVERLAY);
        }))
        );
        poseStack.popPose();
    }
    @Override
    public boolean shouldRender(@NotNull UnihopperBlockEntity entity, @NotNull Vec3 cameraPos) {
        // Always true, so the hopper is drawn without the renderer's own visibility check.
        return true;
    }

}
