/*
 * Declares no methods; ContentAdapter only checks whether one is present.
 */
package cydatra.guide.listeners;

public interface ListItemClickListener {


}
