package cn.rennetia.youxiang.server;

/** The other version's host (see OldApi): plane and train tickets and payment. */
final class OldTravelApi {

    private OldTravelApi() {
    }

    static void install(StandInServer server) {
    }
}
