package cn.rennetia.youxiang.server;

/** The other version's host (see OldApi): comments, sharing, live rooms and videos. */
final class OldLiveApi {

    private OldLiveApi() {
    }

    static void install(StandInServer server) {
    }
}
