package cn.rennetia.youxiang.server;

/** The other version's host (see OldApi): the community tab: tour-circle posts, guides, hall of fame, ranks, tipping, check-in. */
final class OldCommunityApi {

    private OldCommunityApi() {
    }

    static void install(StandInServer server) {
    }
}
