<!-- Replacement server's portal home page (HomeFragment, MyWebDome): its buttons call the app's bridge handlers. -->
<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>首页</title>
<script>
function go(name, data) { window.bridge.call(name, JSON.stringify(data), ""); }
window.bridgeReceive = function (city) { document.getElementById("city").textContent = city; };
</script></head><body>
<p>当前城市：<span id="city"></span></p>
<button onclick="go('moduleJump',{action:1})">学车服务</button>
<button onclick="go('moduleJump',{action:2})">商城</button>
<button onclick="go('moduleJump',{action:3})">陪驾</button>
<button onclick="go('moduleJump',{action:4})">驾校</button>
<button onclick="go('moduleJump',{action:5})">教练</button>
<p><button onclick="go('jumpToLogin',{login:1})">登录</button>
<button onclick="go('jumpToLogin',{login:0})">退出</button>
<button onclick="go('jumpToObsaTec',{})">e驾学车</button></p>
</body></html>
