/*
 * Defines an "info" command that, once its permission check passes, sends the command source a
 * translated message carrying the version string "2.2.1"; syntax errors pass through unchanged,
 * while any other exception is printed and turned into a translated command error.
 */
package taldavio.cobbreeding.commands.main

import com.cobblemon.mod.common.api.permission.PermissionLevel
import com.cobblemon.mod.common.util.permission
import com.mojang.brigadier.Command
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.CommandSyntaxException
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType

import taldavio.cobbreeding.commands.CobbreedingPermission
import taldavio.cobbreeding.commands.ICommand

import net.minecraft.class_2168
import net.minecraft.class_2170
import net.minecraft.class_2561

object InfoCommand: ICommand {
	override fun getCommand(): LiteralArgumentBuilder<class_2168> {
		return class_2170.method_9247("info")
			.permission(CobbreedingPermission("command.cobbreeding.info", PermissionLevel.MULTIPLAYER_MANAGEMENT))
			.executes(::runInfo)
	}

	private fun runInfo(context: CommandContext<class_2168>): Int {
		try {
			context.source.method_9226(
				{
					class_2561.method_43469("cobbreeding.msg.command.info", "2.2.1")
				},
				false
			)

			// Brigadier treats this value, 1, as the command's success count.
			return Command.SINGLE_SUCCESS

		} catch (e: CommandSyntaxException) {
			throw e

		} catch (e: Exception) {
			e.printStackTrace()
			throw SimpleCommandExceptionType(class_2561.method_43471("cobbreeding.msg.command.error")).create()
		}
	}

	override fun register(dispatcher: CommandDispatcher<class_2168>) {
		// Only delegates to the interface's default register.
		super.register(dispatcher)
	}
}
