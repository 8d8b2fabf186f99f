// Stand-in for a Google internal the app names as t4.GuardedTask: a unit of work run under a guard.
package t4;

public interface GuardedTask {
    Object execute();
}
