package cn.rennetia.youxiang.server;

/** The other version's host (see OldApi): the shop tab: banner, icons, lists, hotels, rooms, pictures, cities. */
final class OldShopApi {

    private OldShopApi() {
    }

    static void install(StandInServer server) {
    }
}
