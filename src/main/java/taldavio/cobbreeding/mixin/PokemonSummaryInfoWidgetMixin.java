/*
 * Adds a 19-by-19 neuter toggle button for the shown Pokemon to Cobblemon's summary info widget by
 * injecting at the end of its renderWidget. On the first frame it builds the button from the
 * widget's x and y, the shadowed WIDTH constant and the shadowed Pokemon, then stores and
 * registers it. Every frame then draws it.
 */
package taldavio.cobbreeding.mixin;

import com.cobblemon.mod.common.client.gui.summary.widgets.SoundlessWidget;
import com.cobblemon.mod.common.client.gui.summary.widgets.screens.info.InfoWidget;
import com.cobblemon.mod.common.pokemon.Pokemon;

import taldavio.cobbreeding.gui.ToggleNeuterButton;

import net.minecraft.class_2561;
import net.minecraft.class_332;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Priority 2000 is above Mixin's default of 1000, which sets this mixin's order against other
 * mixins on InfoWidget.
 */
@Mixin(value = InfoWidget.class, priority = 2000)
abstract class PokemonSummaryInfoWidgetMixin extends SoundlessWidget {

    /**
     * Not remapped because the field is Cobblemon's own name, not a Minecraft mapped one.
     */
    @Final
    @Shadow(remap = false)
    private Pokemon pokemon;

    @Shadow @Final private static int WIDTH;

    /**
     * Stays null until the first render, so each InfoWidget instance gets its own button.
     */
    @Unique
    private ToggleNeuterButton toggleNeuterButton;

    public PokemonSummaryInfoWidgetMixin(int pX, int pY, int pWidth, int pHeight, @NotNull class_2561 component) {
        super(pX, pY, pWidth, pHeight, component);
    }

    /**
     * TAIL runs after the widget's own drawing, so the button is painted on top.
     */
    @Inject(at = @At("TAIL"), method = "renderWidget")
    protected void renderWidget(class_332 context, int pMouseX, int pMouseY, float pPartialTicks, CallbackInfo ci) {
        // Made and added once; later frames only draw it.
        // Dividing by 1.17 offsets x by about 85% of WIDTH, e.g. 171 for 200.
        var button = this.toggleNeuterButton != null ? this.toggleNeuterButton : new ToggleNeuterButton(
                (int)(this.method_46426() + (WIDTH/1.17f)),
                this.method_46427(),
                19,
                19,
                this.pokemon
        );

        // Storing the button before addWidget keeps it from being registered again on later
        // frames.
        if (this.toggleNeuterButton == null) {
            this.toggleNeuterButton = button;
            this.addWidget(button);
        }

        button.method_25394(context, pMouseX, pMouseY, pPartialTicks);

    }
}
