// Stand-in for Cicerone 5's ru.terrakok.cicerone.commands.Command (library not served): a navigation command.
package ru.terrakok.cicerone.commands;

public interface Command {
}
