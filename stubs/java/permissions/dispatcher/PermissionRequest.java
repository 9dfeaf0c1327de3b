// Stand-in for PermissionsDispatcher's PermissionRequest (not served): the choice offered while a rationale is shown.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
