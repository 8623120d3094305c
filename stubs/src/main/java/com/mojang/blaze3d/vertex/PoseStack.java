// Stand-in for Minecraft's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class PoseStack {
    final Deque<Pose> poses = new ArrayDeque<>(List.of(new Pose()));
    public void pushPose() { poses.addLast(new Pose()); }
    public void popPose() { poses.removeLast(); }
    public Pose last() { return poses.getLast(); }
    public static final class Pose {}
}
