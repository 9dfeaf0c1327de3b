package cn.rennetia.youxiang.server;

/** The other version's host (see OldApi): the scenic-spots tab: lists, detail, discussions, guides, tickets. */
final class OldSpotApi {

    private OldSpotApi() {
    }

    static void install(StandInServer server) {
    }
}
