package cn.rennetia.youxiang.server;

/** The other version's host (see OldApi): the person centre's lists: inbox, collections, footprints, orders, tickets to be used, my guides and posts, photographer pages. */
final class OldPersonApi {

    private OldPersonApi() {
    }

    static void install(StandInServer server) {
    }
}
