/*
 * PositionedSound subclass whose playback settings are all passed in at construction. The private
 * constructor assigns them, and the public constructor and the three create factories supply fixed
 * defaults for the rest.
 */
package com.pelvinia.mods.growingupcore.Client.Handlers;

import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSound;
import net.minecraft.util.ResourceLocation;

public class PositionedSoundGrowing
        extends PositionedSound
{
    private static final String __OBFID = "CL_00001120";

    public PositionedSoundGrowing(ResourceLocation resourceLocation, float volume, float pitch, float xPos, float yPos, float zPos)
    {
        // Defaults: no repeat, zero repeat delay and linear attenuation.
        this(resourceLocation, volume, pitch, false, 0, ISound.AttenuationType.LINEAR, xPos, yPos, zPos);
    }

    private PositionedSoundGrowing(ResourceLocation resourceLocation, float volume, float pitch, boolean repeat, int repeatDelay, ISound.AttenuationType attenuationType, float xPos, float yPos, float zPos)
    {
        // The inherited fields are assigned in the same order as the parameters: volume, pitch,
        // the three coordinates, repeat flag, repeat delay and attenuation type.
        super(resourceLocation);
        this.field_147662_b = volume;
        this.field_147663_c = pitch;
        this.field_147660_d = xPos;
        this.field_147661_e = yPos;
        this.field_147658_f = zPos;
        this.field_147659_g = repeat;
        this.field_147665_h = repeatDelay;
        this.field_147666_i = attenuationType;
    }

    public static PositionedSoundGrowing create(ResourceLocation resourceLocation, float pitch)
    {
        // Quarter volume with no attenuation at the origin, so only the pitch varies.
        return new PositionedSoundGrowing(resourceLocation, 0.25F, pitch, false, 0, ISound.AttenuationType.NONE, 0.0F, 0.0F, 0.0F);
    }

    /**
     * Create a non-attenuated sound at full volume and normal pitch.
     */
    public static PositionedSoundGrowing create(ResourceLocation resourceLocation)
    {
        return new PositionedSoundGrowing(resourceLocation, 1.0F, 1.0F, false, 0, ISound.AttenuationType.NONE, 0.0F, 0.0F, 0.0F);
    }

    public static PositionedSoundGrowing create(ResourceLocation resourceLocation, float xPos, float yPos, float zPos)
    {
        // Volume 4.0 with linear attenuation, placed at the given coordinates.
        return new PositionedSoundGrowing(resourceLocation, 4.0F, 1.0F, false, 0, ISound.AttenuationType.LINEAR, xPos, yPos, zPos);
    }
}
