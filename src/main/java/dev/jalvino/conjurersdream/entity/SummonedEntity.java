/*
 * Shared contract for summoned mobs. Implementers expose their owner, attack type, totem binding
 * and nearby-goal type. In return the interface supplies owner-distance and teleport helpers, plus
 * static save and load helpers. Distances are measured from getSummonedEntityPosition, not from
 * the entity's own position. The two static methods are called from an implementer's
 * addAdditionalSaveData and readAdditionalSaveData, and they write and read matching TotemPos and
 * nearbyGoal keys.
 */
package dev.jalvino.conjurersdream.entity;

import dev.jalvino.conjurersdream.entity.goal.AttackType;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;

public interface SummonedEntity extends OwnableEntity{

    void setGoals();
    AttackType getAttackType();
    void setAttackType(AttackType attackType);
    Vec3 getSummonedEntityPosition();
    LivingEntity getEntity();
    /**
     * Teleports only when an owner exists and is on the ground, so the summon does not land at the
     * position of an airborne owner.
     */
    default void tryToTeleportToOwner(){
        LivingEntity owner = this.getOwner();
        if (owner != null && owner.onGround()) {
            this.getEntity().teleportTo(owner.getX(), owner.getY(), owner.getZ());
        }
    }
    default boolean unableToMoveToOwner() {
        return this.getOwner() != null && this.getOwner().isSpectator();
    }

    /**
     * 144.0 is 12 squared, so this returns true once the owner is 12 blocks or more away. For
     * example, offsets of 9, 8 and 0 give 81 + 64 = 145, which qualifies.
     */
    default boolean shouldTryTeleportToOwner() {
        LivingEntity owner = this.getOwner();
        return owner != null && distanceToSqr(owner) >= 144.0;  
     }
    default double distanceToSqr(Entity entity) {
        return distanceToSqr(entity.position());
     }
    /**
     * Returns the squared distance with no square root, so any threshold compared against it must
     * also be squared.
     */
    default double distanceToSqr(Vec3 vec) {
        double dx = this.getSummonedEntityPosition().x - vec.x;
        double dy = this.getSummonedEntityPosition().y - vec.y;
        double dz = this.getSummonedEntityPosition().z - vec.z;
        return dx * dx + dy * dy + dz * dz;
     }
     void setOwnerUUID(UUID ownerUUID);
     LookControl getLookControl();
     int getMaxHeadXRot();
     void setPathfindingMalus(PathType pathType, float f);
     float getPathfindingMalus(PathType pathType);
     boolean isTotemBound();
     BlockPos getTotemPos();
     void setTotemPos(BlockPos pos);
     void registerNearbyTypeGoal(NearbyType nearbyType);
     NearbyType getNearbyType();
     void setNearbyType(NearbyType nearbyType);
     public enum NearbyType{
        CAMPFIRE,
        PLAYER
     }
     static void addSaveAdditional(CompoundTag compoundTag, SummonedEntity entity){
        // TotemPos is written only while bound, as three ints in x, y, z order.
        if(entity.isTotemBound()){
            BlockPos pos = entity.getTotemPos();
            compoundTag.putIntArray("TotemPos", new int[] { pos.getX(), pos.getY(), pos.getZ() });
        }
        if(entity.getNearbyType() != null){
            // Enum names are already upper case, so the stored text matches the CAMPFIRE and
            // PLAYER strings the reader compares against.
            compoundTag.putString("nearbyGoal", entity.getNearbyType().toString().toUpperCase());
        }
     }

     static void readAdditionalSaveData(CompoundTag compoundTag, SummonedEntity entity){
        // Reads three entries, in the x, y, z layout that addSaveAdditional writes.
        if(compoundTag.contains("TotemPos")){
            int[] pos = compoundTag.getIntArray("TotemPos");
            entity.setTotemPos(new BlockPos(pos[0], pos[1], pos[2]));
        }
        if(compoundTag.contains("nearbyGoal")){
            String nearbyGoal = compoundTag.getString("nearbyGoal");
            // A string matching neither name leaves the current nearby type unchanged.
            if(nearbyGoal.equals("CAMPFIRE")){
                entity.setNearbyType(NearbyType.CAMPFIRE);
            }
            if(nearbyGoal.equals("PLAYER")){
                entity.setNearbyType(NearbyType.PLAYER);
            }
        }
     }
}
