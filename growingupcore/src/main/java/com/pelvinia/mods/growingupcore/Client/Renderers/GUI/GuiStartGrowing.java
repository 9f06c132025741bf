/*
 * Shows a start screen with a welcome text and a choice between playing solo and joining or
 * creating a password-protected team, then sends that choice to the server. Pressing Join Team
 * sets joinTeam and replaces that button with a Submit button, so the three text fields are drawn
 * from then on. Each frame the draw method checks the name and password, and sets field_146124_l
 * on Submit to true once they pass. Typed passwords go into teamPass while fakePass, at the same
 * spot, gets one asterisk per character. The solo path ends in setupSoloPlayer and the submit path
 * in setupTeam, which check the client's WorldDataGrowingUp and send the matching packets.
 */
package com.pelvinia.mods.growingupcore.Client.Renderers.GUI;

import com.pelvinia.mods.growingupcore.Common.Network.PacketHandler;
import com.pelvinia.mods.growingupcore.Common.Network.Packets.NewPlayerPacket;
import com.pelvinia.mods.growingupcore.Common.Network.Packets.NewTeamPacket;
import com.pelvinia.mods.growingupcore.Common.Network.Packets.StatSyncServer;
import com.pelvinia.mods.growingupcore.Common.WorldDataGrowingUp;
import com.pelvinia.mods.growingupcore.GrowingUpCore;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class GuiStartGrowing extends GuiScreen {

    private GuiButton exitButton;

    private GuiButton soloButton;
    private GuiButton teamButton;

    private GuiTextField teamName;
    private GuiTextField teamPass;
    private GuiTextField fakePass;

    private boolean joinTeam = false;
    private String password = "";

    private String welcomeText = "Welcome to the Growing UP! Modpack.";
    private String descriptionText1 = "This modpack takes places in a radioactive world where aliens have";
    private String descriptionText2 = "recovered the last remnants of the human race and transplanted them";
    private String descriptionText3 = "on magical floating platforms with the tools necessary to rebuild the";
    private String descriptionText4 = "human civilization.";
    /**
     * Built with formatting codes, so its drawn width includes no visible code characters, and
     * getStringCentered still centres it from the measured width.
     */
    private String choiceText1 = "You must make an important decision, " + EnumChatFormatting.UNDERLINE + "join a team" + EnumChatFormatting.RESET + " or go it " + EnumChatFormatting.UNDERLINE + "alone" + EnumChatFormatting.RESET + ".";

    private static final ResourceLocation iconLocation = new ResourceLocation("growingupcore:textures/gui/StartBackground.png");

    private static HashMap<String, Vec3> soloLocations = new HashMap<String, Vec3>();

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {

        func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);

        // Same centring formula as getStringCentered, written inline.
        this.field_146289_q.func_78261_a(welcomeText, (this.field_146294_l / 2) - (this.field_146289_q.func_78256_a(welcomeText) / 2), 5, 14803425);
        this.field_146289_q.func_78261_a(descriptionText1, getStringCentered(descriptionText1), 30, 14803425);
        this.field_146289_q.func_78261_a(descriptionText2, getStringCentered(descriptionText2), 40, 14803425);
        this.field_146289_q.func_78261_a(descriptionText3, getStringCentered(descriptionText3), 50, 14803425);
        this.field_146289_q.func_78261_a(descriptionText4, getStringCentered(descriptionText4), 60, 14803425);
        this.field_146289_q.func_78261_a(choiceText1, getStringCentered(choiceText1), 90, 16719390);

        // The fields are only drawn after Join Team was pressed, but the checks below run every
        // frame regardless.
        if(joinTeam){

            teamName.func_146194_f();
            teamPass.func_146194_f();
            fakePass.func_146194_f();

        }

        // The name must differ from its placeholder and be at least 3 characters long, so "Red"
        // passes and "Rd" does not.
        if(!teamName.func_146179_b().equals("Enter Team Name") && teamName.func_146179_b().length() > 2) {

            // The placeholder test reads fakePass but the length test reads teamPass, which must
            // hold at least 6 characters.
            if(!fakePass.func_146179_b().equals("Enter Team Password") && teamPass.func_146179_b().length() > 5) {

                teamButton.field_146124_l = true;

            }

        }

    }


    @Override
    public boolean func_73868_f()
    {
        return false;
    }

    @Override
    public void func_73866_w_() {

        // All three buttons share id 0; func_146284_a tells them apart by reference, not by id.
        field_146292_n.add(exitButton = new GuiButton(0, field_146294_l - 50, field_146295_m - 25, field_146289_q.func_78256_a(" Exit ") + 16, 20, "Exit"));
        field_146292_n.add(soloButton = new GuiButton(0, 80, 160, 60, 20, "Play Solo"));
        field_146292_n.add(teamButton = new GuiButton(0, field_146294_l - 140, 160, 60, 20, "Join Team"));
        // teamName sits at y 110 and both password fields share the 120 by 20 rectangle at y 130;
        // the mouse handler hard-codes these same bounds.
        teamName =  new GuiTextField(this.field_146289_q, field_146294_l - 140, 110, 120, 20);
        teamPass =  new GuiTextField(this.field_146289_q, field_146294_l - 140, 130, 120, 20);
        teamPass.func_146189_e(false);
        fakePass = new GuiTextField(this.field_146289_q, field_146294_l - 140, 130, 120, 20);
        // These placeholder strings are compared literally in the draw and mouse handlers, so a
        // change here must be made there too.
        teamName.func_146180_a("Enter Team Name");
        teamName.func_146195_b(true);
        fakePass.func_146180_a("Enter Team Password");

    }

    @Override
    protected void func_146284_a(GuiButton button) {

        if(button == exitButton) {
            button.field_146124_l = false;
            field_146297_k.field_71441_e.func_72882_A();
            field_146297_k.func_71403_a(null);
            field_146297_k.func_147108_a(new GuiMainMenu());
        }

        // Clears the name text before the solo setup.
        if(button == soloButton){

            teamName.func_146195_b(false);
            teamPass.func_146195_b(false);
            teamName.func_146180_a("");
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            setupSoloPlayer(player);
            field_146297_k.field_71462_r = null;

        }

        // teamButton is reassigned before the Submit check below runs, so the old button no longer
        // equals teamButton and one click can't run both branches.
        if(button == teamButton && teamButton.field_146126_j.equals("Join Team")){

            joinTeam = true;

            field_146292_n.remove(teamButton);
            field_146292_n.add(teamButton = new GuiButton(0, field_146294_l - 140, 160, 60, 20, "Submit"));
            // The new Submit button starts with field_146124_l false; only the draw method's name
            // and password checks set it to true.
            teamButton.field_146124_l = false;

        }

        if(button == teamButton && teamButton.field_146126_j.equals("Submit")){

            teamName.func_146195_b(false);
            teamPass.func_146195_b(false);
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            World world = player.field_70170_p;
            WorldDataGrowingUp worldData = WorldDataGrowingUp.get(world);

            // Three outcomes: an unknown name creates the team, a known name with a matching
            // password joins it, and anything else posts an error and clears all three fields. All
            // tests use the client's WorldDataGrowingUp, and setupTeam repeats them before sending
            // anything.
            if (!worldData.doesTeamExist(teamName.func_146179_b())) {
                setupTeam(player, teamName.func_146179_b(), teamPass.func_146179_b());
                field_146297_k.field_71462_r = null;
            } else if (worldData.doesTeamExist(teamName.func_146179_b()) && worldData.doesPassMatch(teamName.func_146179_b(), teamPass.func_146179_b())) {
                GrowingUpCore.logger.info("PassMatch Client: " + worldData.doesPassMatch(teamName.func_146179_b(), teamPass.func_146179_b()));
                setupTeam(player, teamName.func_146179_b(), teamPass.func_146179_b());
                field_146297_k.field_71462_r = null;
            } else{
                player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "AUTHENTICATION ERROR"));
                teamName.func_146180_a("");
                teamPass.func_146180_a("");
                fakePass.func_146180_a("");
            }
        }
    }

    /**
     * Half the screen width minus half the text width, both in integer division; with width 320
     * and a 100-pixel text this gives 160 - 50 = 110.
     */
    private int getStringCentered(String text){
        return (this.field_146294_l / 2) - (this.field_146289_q.func_78256_a(text) / 2);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode){
        super.func_73869_a(typedChar, keyCode);

        // Keys go to at most one field; if teamName has focus, the password fields get nothing.
        if(teamName.func_146206_l()) {
            teamName.func_146201_a(typedChar, keyCode);
        }
        else if(teamPass.func_146206_l()) {
            // The hidden field holds the real password, the visible one mirrors it with asterisks
            teamPass.func_146201_a(typedChar, keyCode);
            // fakePass gets '*' instead of the typed character but the same keyCode as teamPass.
            fakePass.func_146201_a('*', keyCode);

            // Trims the mask to the real password length, so a key that teamPass ignores can't
            // leave extra stars; with teamPass "abc" and fakePass "****" the mask becomes "***".
            if(fakePass.func_146179_b().length() > teamPass.func_146179_b().length()){
                fakePass.func_146180_a(fakePass.func_146179_b().substring(0,teamPass.func_146179_b().length()));
            }
        }

    }

    @Override
    protected void func_73864_a(int x, int y, int mouseButton) {
        super.func_73864_a(x, y, mouseButton);

        // Bounds are strict and match the fields' 120-pixel width; with a screen width of 427 a
        // click counts for x 288 to 406 and y 111 to 129.
        if(x > field_146294_l - 140 && x < field_146294_l - 20 && y > 110 && y < 130){
            // The placeholder is only cleared on the first click, so typed text survives later
            // clicks.
            if(teamName.func_146179_b().equals("Enter Team Name")) {
                teamName.func_146180_a("");
            }
            teamName.func_146195_b(true);
            teamPass.func_146195_b(false);
            teamName.func_146192_a(x, y, mouseButton);
        }
        else if(x > field_146294_l - 140 && x < field_146294_l - 20 && y > 130 && y < 150){
            teamPass.func_146192_a(x, y, mouseButton);
            teamName.func_146195_b(false);
            fakePass.func_146195_b(true);

            // Only the visible mask holds the password placeholder, so only fakePass is cleared
            // here.
            if(fakePass.func_146179_b().equals("Enter Team Password")) {
                fakePass.func_146180_a("");
            }

        }

    }

    /**
     * The instanceof test fails only for a null player. NewPlayerPacket goes to the server before
     * three chat lines are shown to the player.
     */
    public static void setupSoloPlayer(EntityPlayer player){

        if(player instanceof EntityPlayer) {

            World world = player.field_70170_p;
            WorldDataGrowingUp.get(world);
            PacketHandler.INSTANCE.sendToServer(new NewPlayerPacket(player, 10));

            player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "" + EnumChatFormatting.OBFUSCATED + "Leader: " + EnumChatFormatting.RESET + EnumChatFormatting.GOLD + "I hope you are prepared to save the world,"));
            player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "" + EnumChatFormatting.OBFUSCATED + "Leader: " + EnumChatFormatting.RESET + EnumChatFormatting.GOLD + "we are sending you to the your own personal"));
            player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "" + EnumChatFormatting.OBFUSCATED + "Leader: " + EnumChatFormatting.RESET + EnumChatFormatting.GOLD + "radiation zone."));

        }
    }

    /**
     * An existing team with a wrong password sends nothing and shows nothing, so the caller has to
     * report that failure itself. For a matching password, StatSyncServer is sent before
     * NewTeamPacket.
     */
    public static void setupTeam(EntityPlayer player, String name, String pass){

        World world = player.field_70170_p;
        WorldDataGrowingUp worldData = WorldDataGrowingUp.get(world);

        if (!worldData.doesTeamExist(name)) {
            PacketHandler.INSTANCE.sendToServer(new NewTeamPacket(player, name, pass, 10));
            player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "" + EnumChatFormatting.OBFUSCATED + "Leader: " + EnumChatFormatting.RESET + EnumChatFormatting.GOLD + "You've found others to bring with you?"));
            player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "" + EnumChatFormatting.OBFUSCATED + "Leader: " + EnumChatFormatting.RESET + EnumChatFormatting.GOLD + "This is a wonderful surprise!"));
            player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "" + EnumChatFormatting.OBFUSCATED + "Leader: " + EnumChatFormatting.RESET + EnumChatFormatting.GOLD + "We are sending you to a special radiation zone"));
            player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "" + EnumChatFormatting.OBFUSCATED + "Leader: " + EnumChatFormatting.RESET + EnumChatFormatting.GOLD + "designated for groups."));
        } else if (worldData.doesTeamExist(name) && worldData.doesPassMatch(name, pass)) {
            PacketHandler.INSTANCE.sendToServer(new StatSyncServer(player));
            PacketHandler.INSTANCE.sendToServer(new NewTeamPacket(player, name, pass, 10));
            player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "" + EnumChatFormatting.OBFUSCATED + "Leader: " + EnumChatFormatting.RESET + EnumChatFormatting.GOLD + "We are sending you to your teams radiation zone."));
        }
    }
}
